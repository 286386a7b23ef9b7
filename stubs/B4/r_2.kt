// Stand-in for the document store SDK's shrunk random source (used for generated document ids).
package B4

import java.security.SecureRandom
import java.util.Random

object r_2 {
    @JvmField
    val a_4: Random = SecureRandom()
}
