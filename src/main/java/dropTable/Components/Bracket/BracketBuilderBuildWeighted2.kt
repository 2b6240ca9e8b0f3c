/*
 * Binds DO_NOTHING_4F as an internal value accepting four nullable arguments.
 */
package dropTable.Components.Bracket

import dropTable.Common.Functions.DO_NOTHING_4F

internal val BracketBuilderBuildWeighted2: (Any?, Any?, Any?, Any?) -> Unit = ::DO_NOTHING_4F
