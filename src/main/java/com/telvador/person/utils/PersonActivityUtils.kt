/*
 * Registers three keyed handlers with BusinessActivityObservable, so code elsewhere can open
 * person-side screens by key. Each handler receives one untyped parameter object and casts it to
 * the type it expects. The brief window hands the chosen item back through the parameter's result
 * callback. The mentor list is started for a result, and the order detail opens only when a
 * context is present. init must run before any of these keys is raised.
 */
package com.telvador.person.utils

import android.content.Intent
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.net.response.BriefFileResponse
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.BusinessPersonMentorJump
import com.telvador.businessbase.utils.OrderDetailJumpBean
import com.telvador.businessbase.utils.PersonDataJumpBean
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import com.telvador.person.ui.activity.service.MentorSelectActivity
import com.telvador.person.ui.dialog.WindowBrief

object PersonActivityUtils {
    fun init(){
        BusinessActivityObservable.add("show_brief_window"){
            // The hard cast throws ClassCastException if a caller passes any other parameter type;
            // the same holds for each list element cast below.
            val param=it as PersonDataJumpBean
            param.context?.let{ activity->
                val data= mutableListOf<BriefFileResponse>()
                (param.data as MutableList<*>).forEach { brief->
                    data.add(brief as BriefFileResponse)
                }
                // Only a positive choice reaches the caller, through param.result; a negative
                // answer is ignored here.
                activity.showWindow(WindowBrief(activity,object: OnDialogListener<BriefFileResponse> {
                    override fun onPositive(value: BriefFileResponse) {
                        param.result.invoke(value)
                    }

                    override fun onNegative() {

                    }

                },data))
            }
        }

        BusinessActivityObservable.add("jump_to_person_mentor_list"){
            val param=it as BusinessPersonMentorJump
            val currentActivity=param.activity
            val intent= Intent(param.activity,MentorSelectActivity::class.java)
            intent.putExtra("service",param.service)
            // The caller receives the selection in its own onActivityResult under request code
            // 1234.
            currentActivity.startActivityForResult(intent,1234)
        }

        BusinessActivityObservable.add("jump_to_person_order_detail"){
            val jump=it as OrderDetailJumpBean
            val currentActivity=jump.context

            // With a null context the handler does nothing and gives no signal.
            if(currentActivity!=null){
                val intent= Intent(jump.context,PersonOrderDetailActivity::class.java)
                intent.putExtra("state",jump.state)
                intent.putExtra("orderId",jump.orderId)
                currentActivity.startActivity(intent)
            }

        }
        
    }
}
