package versions

/**
 * The two versions compared and the selection made from them.
 */
class CompareResult {
    @JvmField
    var localVersion: Int = 0

    @JvmField
    var remoteVersion: Int = 0

    @JvmField
    var selection: Int = 0
}
