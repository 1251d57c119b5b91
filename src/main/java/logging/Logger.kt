package logging

/**
 * The app's logger: the forest writes each line to every planted tree.
 */
class Logger private constructor() : LogTree() {
    override fun log(message: String) {
        treeArray.forEach { it.log(message) }
    }

    companion object {
        @JvmField
        val forest = Logger()

        /** The planted trees; guard changes with this list's lock and rebuild [treeArray]. */
        @JvmField
        val trees = ArrayList<LogTree>()

        @JvmField
        @Volatile
        var treeArray: Array<LogTree> = emptyArray()
    }
}
