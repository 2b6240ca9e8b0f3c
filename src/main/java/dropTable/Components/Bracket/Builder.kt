/*
 * Lets callers write Bracket(itemAccess) { ... }: a fresh BracketBuilder runs the receiver lambda,
 * then build() returns the configured bracket.
 */
package dropTable.Components.Bracket

import dropTable.Components.Item.ItemAccessWrapper
import kotlin.BuilderInference

inline operator fun <T, P> Bracket.Companion.invoke(
  itemAccess: ItemAccessWrapper<T>,
  @BuilderInference builder: BracketBuilder<T, P>.() -> Unit,
): Bracket<T, P> = with(BracketBuilder<T, P>(itemAccess = itemAccess)) {
  builder()
  build()
}
