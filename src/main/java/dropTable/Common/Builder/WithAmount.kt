/*
 * Stateless singleton variant of With, distinct from the WithPlain marker object.
 */
package dropTable.Common.Builder

object WithAmount : With()
