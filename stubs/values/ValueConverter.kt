// Stand-in for the document store SDK's value converter: a stored field value as the app reads it.
package values

import com.google.firebase.firestore.FirebaseFirestore

class ValueConverter(val firestore: FirebaseFirestore) {
    fun convert(value: Any): Any? = value
}
