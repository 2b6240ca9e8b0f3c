/*
 * Redeclares equals and hashCode without bodies, naming them as members implementers should
 * define.
 */
package dropTable.Interfaces

interface MustDefineHashAndEquals {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
