/*
 * Stateless singleton variant of With, distinct from the WithAmount marker object.
 */
package dropTable.Common.Builder

object WithPlain : With()
