package dropTable.Common.Functions

/**
 * The no-op default for every four-argument callback; builders compare against `::DO_NOTHING_4F` to see if one was set.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DO_NOTHING_4F(first: Any?, second: Any?, third: Any?, fourth: Any?) {}
