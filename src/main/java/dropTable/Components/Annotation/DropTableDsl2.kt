/*
 * Separate DSL marker, so its receivers restrict scope independently of DropTableDsl1.
 */
package dropTable.Components.Annotation

@DslMarker
annotation class DropTableDsl2
