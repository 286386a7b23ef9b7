/*
 * Item-change callback whose type picks both the receiver and the work. Type 0 stores the item at
 * the given position in an AddTransactionActivity's items and recalculates the total. Types other
 * than 0 and 1 only recalculate an UpdateTransactionActivity's total. Type 1 checks a coroutine
 * context element against a SafeCollector's collectContext: p1 is a running count and p2 the
 * element, and a mismatch throws or returns Int.MIN_VALUE.
 */
package tallavik.ui.items

import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.add.AddTransactionActivity
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import t7.p_2
import t7.s0_2
import app.flow2.SafeCollector
import y7.r_2

class ItemUpdateFunction(val receiver: Any, val type: Int): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val position = p1 as Int
        return when (type) {
            0 -> {
                val item = p2 as TransactionItem

                val activity = receiver as AddTransactionActivity

                // Update item and recalculate total
                activity.items[position] = item
                activity.updateTotal()
                Unit
            }
            1 -> {
                // Counts matching context elements and rejects emissions from another coroutine
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (receiver as SafeCollector).collectContext.get(key)
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionJob: Job? = element as Job
                    // Climbs from the emission's job through each handle's parent until it reaches
                    // the collector's job, reaches null, or meets a job that is not an r_2.
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is r_2) {
                            break
                        }
                        val handle = s0_2.b.get(emissionJob) as p_2?
                        emissionJob = handle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // Example: a count of 2 with a matching non-null job gives 3, and with no job
                    // on either side it stays 2.
                    if (collectJob != null) position + 1 else position
                } else {
                    // A non-Job element that differs from the collector's gives Int.MIN_VALUE
                    // instead of the next count.
                    if (element !== collectElement) Int.MIN_VALUE else position + 1
                }
            }
            else -> {
                p2 as TransactionItem
                (receiver as UpdateTransactionActivity).updateTotal()
                Unit
            }
        }
    }
}
