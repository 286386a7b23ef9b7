// Stand-in for the Firebase Kotlin entry point: the receiver of the SDKs' extension properties.
package com.google.firebase.ktx

object Firebase
