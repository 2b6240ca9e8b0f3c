/*
 * Halves the modifier by integer division before the default weight calculation, so 5 passes 2.
 */
package dropTable.tables

import dropTable.Components.DropTable.defaultWeightCalculation

internal object DemoTableMainClosure1x1 : (Int) -> Double {
    override fun invoke(modifier: Int): Double = defaultWeightCalculation(modifier / 2)
}
