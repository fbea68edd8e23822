// Stand-in for androidx.activity's intent-sender request and the result a launched activity gives
// back (resultCode and data), which StartIntentSenderForResult hands to its callback.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender

class IntentSenderRequest(val intentSender: IntentSender)

class ActivityResult(val resultCode: Int, val data: Intent?)
