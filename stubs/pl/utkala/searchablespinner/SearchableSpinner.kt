// A stand-in for SearchableSpinner (pl.utkala.searchablespinner), written for this app's calls:
// a plain Spinner, as the app uses only the Spinner API.
package pl.utkala.searchablespinner

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Spinner(context, attrs)
