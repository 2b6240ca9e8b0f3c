/*
 * Stateless singleton variant of Add, told apart by identity or type checks.
 */
package dropTable.Common.Builder

object AddAmount : Add()
