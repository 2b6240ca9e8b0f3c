/*
 * Sealed root of marker objects such as WithAmount and WithPlain variants.
 */
package dropTable.Common.Builder

sealed class With
