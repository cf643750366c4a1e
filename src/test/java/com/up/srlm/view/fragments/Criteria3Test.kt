/*
 * Runs Criteria3Activity, the fifth home step, for a member whose only group member is Asha. The
 * test answers every radio question on its five pages but leaves the accounts spinner empty,
 * checks that the submit is refused on page 0, and then picks Asha. The saved form at number 6
 * shows that each radio button's trailing digit becomes the stored value.
 */
package com.up.srlm.view.fragments

import com.up.srlm.R
import com.up.srlm.view.activity.Criteria3Activity
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment1
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment2
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment3
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment4
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment5
import org.junit.Assert.assertEquals
import org.junit.Test

class Criteria3Test : FormStepTest() {
    @Test
    fun skillsPagesSaveTheAnswers() {
        // Step 5, groupMember 2, one member.
        open(Criteria3Activity::class.java, 5, 2, "Asha")
        val first = page<Criteria3Fragment1>(0)
        first.click(R.id.rb_can_read_write_hindi1, R.id.rb_confirtable_in_english3, R.id.rb_recognize_english_hindi1,
            R.id.rb_can_add_substract_multiply2)
        page<Criteria3Fragment2>(1).click(R.id.rb_other_meaning1_value1, R.id.rb_other_meaning2_value2,
            R.id.rb_other_meaning3_value3, R.id.rb_other_meaning4_value4, R.id.rb_other_meaning5_value5,
            R.id.rb_same_to_same_word2, R.id.rb_ramesh_tour3, R.id.rb_money_for_business4)
        page<Criteria3Fragment3>(2).click(R.id.rb_my_name_is_rajesh1, R.id.rb_i_live_in_varanasi2,
            R.id.rb_I_like_mangoes_and_banana3, R.id.rb_I_like_red_color4, R.id.rb_I_love_my_family5)
        page<Criteria3Fragment4>(3).click(R.id.rb_percentage_option1, R.id.rb_percentage_option22,
            R.id.rb_percentage_option33, R.id.rb_percentage_option44, R.id.rb_percentage_option55)
        page<Criteria3Fragment5>(4).click(R.id.rb_option_decision11, R.id.rb_option_decision2_value12,
            R.id.rb_option_decision33, R.id.rb_option_decision44, R.id.rb_option_decision55)
        // Who keeps the accounts is left unanswered.
        refused(R.string.toast_error_who_maintain_account_index, 0)
        // Besides the toast, the empty spinner is marked with the spinner error background.
        assertEquals(R.drawable.spinner_error_bg, first.background(R.id.spinner_who_maintain_account))
        // Position 2 is Asha, saved both as the name and as index 2.
        first.select(R.id.spinner_who_maintain_account, 2)
        saved(6).apply {
            assertEquals(listOf(1, 3, 1, 2, "Asha", 2), listOf(can_read_write_hindi, confirtable_in_english,
                recognize_english_hindi, can_add_substract_multiply, who_maintain_account, who_maintain_account_index))
            // The three answers on the same-word page follow the click order:
            // rb_same_to_same_word2, rb_ramesh_tour3 and rb_money_for_business4 give
            // same_to_same_word1 to 3 the values 2, 3 and 4.
            assertEquals(listOf(1, 2, 3, 4, 5, 2, 3, 4), listOf(choose_other_meaning1, choose_other_meaning2,
                choose_other_meaning3, choose_other_meaning4, choose_other_meaning5, same_to_same_word1,
                same_to_same_word2, same_to_same_word3))
            // The translation, percentage and decision pages were each answered 1 to 5 in order.
            assertEquals(List(3) { listOf(1, 2, 3, 4, 5) }, listOf(
                listOf(english_to_hindi1, english_to_hindi2, english_to_hindi3, english_to_hindi4, english_to_hindi5),
                listOf(percentage_option1, percentage_option2, percentage_option3, percentage_option4, percentage_option5),
                listOf(option_decision1, option_decision2, option_decision3, option_decision4, option_decision5)))
        }
    }
}
