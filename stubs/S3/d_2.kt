// Stand-in for the sign-in SDK's shrunk user profile: a uid, c display name, f e-mail.
package S3

class d_2(
    @JvmField val a: String,
    @JvmField val c: String?,
    @JvmField val f: String?,
) {
    val uid: String get() = a
}
