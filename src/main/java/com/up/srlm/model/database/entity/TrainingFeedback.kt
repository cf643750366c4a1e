/*
 * Four integer answers, each defaulting to 0; data class equality compares all four.
 */
package com.up.srlm.model.database.entity

data class TrainingFeedback(
    var ques_1:Int =0,
    var ques_2:Int=0,
    var ques_3:Int=0,
    var ques_4:Int=0
)
