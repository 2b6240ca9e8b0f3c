package dropTable.util.RandomUtil.WeightedTable

class WeightedPair<T:Any>(val item: T,val weight : Int)
