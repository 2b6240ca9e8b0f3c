/*
 * Stateless singleton variant of Add, distinct from AddAmount and AddId objects.
 */
package dropTable.Common.Builder

object AddPlain : Add()
