package com.up.srlm.view.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.up.srlm.R
import com.up.srlm.utils.goneIf

class TwoValuesField @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var titleColor = 0

  init {
    // Child views are inflated for every constructor; every accessor below depends on them.
    View.inflate(context, R.layout.two_values_field, this)
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.TwoValuesField)

      // An unset attribute gives null and hides the field.
      val title = typedArray.getText(R.styleable.TwoValuesField_title)
      findViewById<HTMLTextView>(R.id.title_field).text = title
      findViewById<HTMLTextView>(R.id.title_field).goneIf(title.isNullOrEmpty())

      val value = typedArray.getText(R.styleable.TwoValuesField_value)
      findViewById<TextView>(R.id.value_field).text = value
      findViewById<TextView>(R.id.value_field).goneIf(value.isNullOrEmpty())
      typedArray.recycle()
    }
  }

  fun getTitle(): String {
    return findViewById<HTMLTextView>(R.id.title_field).text.toString()
  }
  
  fun setTitle(title: String) {
    findViewById<HTMLTextView>(R.id.title_field).text = title
    findViewById<HTMLTextView>(R.id.title_field).goneIf(title.isEmpty())
  }
  
  fun getValue(): String {
    return findViewById<TextView>(R.id.value_field).text.toString()
  }
  
  fun setValue(valueStr: String) {
    findViewById<TextView>(R.id.value_field).text = valueStr
    findViewById<TextView>(R.id.value_field).goneIf(valueStr.isEmpty())
  }

  fun getTitleColor(): Int {
    return titleColor
  }

  /**
   * Also makes the title bold and the value 18sp black. color goes straight to setTextColor, so
   * it is a colour value, not a resource id.
   */
  fun setTitleColor(color: Int) {
    findViewById<HTMLTextView>(R.id.title_field).setTypeface(null, Typeface.BOLD)
    findViewById<TextView>(R.id.value_field).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    findViewById<TextView>(R.id.value_field)
      .setTextColor(context.resources.getColor(R.color.black))
    findViewById<HTMLTextView>(R.id.title_field).setTextColor(color)
    titleColor = color
  }
}
