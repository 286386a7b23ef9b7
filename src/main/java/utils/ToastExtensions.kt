/*
 * Receiver-style shorthands that forward to ToastUtils' toast and currency formatting.
 */
package utils

import android.content.Context
import util.ToastUtils

fun Context.showToast(message: String) = ToastUtils.showToast(this, message)

fun Double.formatCurrency(): String = ToastUtils.formatAmount(this)
