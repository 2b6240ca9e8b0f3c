/*
 * Holds the default weight formula and a builder-style entry point that assembles a DropTable.
 */
package dropTable.Components.DropTable

import dropTable.Components.Item.ItemAccessWrapper
import kotlin.BuilderInference

/**
 * Modifier 0 gives 1.0, 50 gives about 0.667, 100 gives 0.5, so larger modifiers shrink the
 * weight.
 */
fun defaultWeightCalculation(modifier: Int) = 1.0 / (1 + (modifier / 100.0))

val DefaultCalculateWeight: WeightCalculation = ::defaultWeightCalculation

inline fun <T, P> DropTable(itemAccess: ItemAccessWrapper<T>, @BuilderInference builder: DropTableBuilder<T, P>.() -> Unit): DropTable<T, P>
        = DropTableBuilder<T, P>(itemAccess).apply(builder).build()
