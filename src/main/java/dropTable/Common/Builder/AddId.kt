/*
 * Stateless singleton variant of Add, distinct from AddAmount and AddPlain objects.
 */
package dropTable.Common.Builder

object AddId : Add()
