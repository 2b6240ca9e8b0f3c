/*
 * Function type turning an integer modifier into a double weight.
 */
package dropTable.Components.DropTable

typealias WeightCalculation = (Int) -> Double
