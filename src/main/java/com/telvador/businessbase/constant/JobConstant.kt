/*
 * String codes for a job's type ("1" to "4") and its publishing status ("0" to "3"), matched as
 * exact text.
 */
package com.telvador.businessbase.constant

object JobConstant {

    const  val JOB_TYPE_SOCIAL = "1"

    const  val JOB_TYPE_GRADUATE = "2"

    const  val JOB_TYPE_NEW_BEE = "3"

    const  val JOB_TYPE_PART_TIME = "4"

    const val JOB_STATUS_TO_BE_RELEASE = "0"

    const val JOB_STATUS_RELEASING = "1"

    const val JOB_STATUS_FAIL = "2"

    const val JOB_STATUS_CLOSED = "3"

}
