// Stand-in for the analytics SDK: one instance per process; it records nothing.
package com.google.firebase.analytics

class FirebaseAnalytics private constructor() {
    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
