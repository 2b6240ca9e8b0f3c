package dropTable.Components.Bracket

import dropTable.Common.Builder.AddPlain
import dropTable.Common.Builder.InitBoolean
import dropTable.Common.Builder.InitString
import dropTable.Common.Builder.StateBoolean
import dropTable.Common.Builder.StateString
import dropTable.Common.Builder.UninitBoolean
import dropTable.Common.Builder.UninitString
import dropTable.Common.Builder.WithPlain
import dropTable.Common.Functions.DO_NOTHING_4F
import dropTable.Components.Annotation.DropTableDsl1
import dropTable.Components.Item.ItemAccessWrapper
import dropTable.Components.ItemProducer.ItemProducerBuilder
import dropTable.Interfaces.Produces
import dropTable.util.RandomUtil.RandomTable.RandomTable
import dropTable.util.RandomUtil.WeightedTable.WeightedPair

import kotlin.BuilderInference

/**
 * A class that makes building [Bracket] objects easier.
 * State allows you to use [with], [add] and their associated functions to describe a [Bracket] object. This can allow a hierachical configuration for easy reading.
 */
@DropTableDsl1
class BracketBuilder<T, P> (
    suggestedNamePrefix: StateString = UninitString(""),
    suggestedAnnounceDrop: StateBoolean = UninitBoolean,
    val itemAccess: ItemAccessWrapper<T>,
    suggestedOnAnnounce: (P,T,String,String) -> Unit = ::DO_NOTHING_4F,
    suggestedOnSelect: (P,T,String,String) -> Unit = ::DO_NOTHING_4F
) {

    //internal properties
    var bracketName: StateString = UninitString(suggestedNamePrefix.value)
        private set
    var weight: Int = 0
    var calculateWeightFunction: (Int) -> Double = Int::toDouble
    var onSelectFunction: (P,T,String,String) -> Unit = suggestedOnSelect
    var announceDrop: StateBoolean = suggestedAnnounceDrop
    var onAnnounceFunction: (P,T,String,String) -> Unit = suggestedOnAnnounce
    private val internalBrackets = mutableListOf<Bracket<T,P>>()
    private val internalItemProducers = mutableListOf<Produces<T>>()

    //public state usable reference
    val with: WithPlain = WithPlain
    val add: AddPlain = AddPlain


    /**
     * English adjective to use [name]
     * This takes the [other] parameter and adds it to the pre-existing name data for [bracketName]. So if [bracketName] starts as "foo" and you do [name] with "bar" then you will see "foo bar" for the name.
     * @param other A string name you want to give this particular bracket. Causes no other changes.
     */
    infix fun WithPlain.name(other: String) {
        // Only the first call takes effect; after bracketName is set, later calls are ignored. The
        // leading space separates a non-blank inherited prefix from this name.
        if (bracketName is UninitString)
            bracketName = if ((bracketName as UninitString).value.isNotBlank())
                InitString(" $other", bracketName as UninitString)
            else
                InitString(other, bracketName as UninitString)
    }

    /**
     * The weight value is a number that will determine the rng pull likelihood is. This value is only used if this bracket is nested inside
     * another brackets internal pull function/table.
     *
     * This representation allows for users to interact with a rng system without any knowledge of the calculations
     *
     * @param other The weight value to assign this [Bracket]
     */
    fun WithPlain.weight(other: Int) {
        // The first positive value wins. Zero or negative values are ignored, which leaves weight
        // at 0 and makes buildWeighted throw.
        if (this@BracketBuilder.weight == 0 && other > 0)
            this@BracketBuilder.weight = other
    }

    /**
     * Lambda to replace the default [calculateWeightFunction]
     * @param other Lambda to assign as [calculateWeightFunction].
     */
    fun calculateWeight(other: (Int) -> Double) {
        // Replaced only while still the default; once set, later calls are ignored.
        if (this@BracketBuilder.calculateWeightFunction == Int::toDouble)
            this@BracketBuilder.calculateWeightFunction = other
    }

    /**
     * Replaces default onSelect function
     * @param other the new onSelect of default
     */
    fun onSelect(other: (P,T,String,String) -> Unit){
        // Only the first custom onSelect is kept; passing DO_NOTHING_4F leaves it open to
        // replacement.
        if(this@BracketBuilder.onSelectFunction == ::DO_NOTHING_4F)
            this@BracketBuilder.onSelectFunction = other
    }

    /**
     * Causes the announceDrop state to be true
     */
    operator fun StateBoolean.unaryPlus(){
        // The receiver is not used; this only sets announceDrop, and only if neither + nor - has
        // run before.
        if(announceDrop is UninitBoolean)
            announceDrop = InitBoolean(true)
    }

    /**
     * Causes the announceDrop state to be false
     */
    operator fun StateBoolean.unaryMinus(){
        if(announceDrop is UninitBoolean)
            announceDrop = InitBoolean(false)
    }

    /**
     * Causes the onAnnounce state to be custom value
     * @param other lambda to run
     */
    fun onAnnounce(other: (P,T,String,String) -> Unit){
        // Only the first custom onAnnounce is kept. It has effect only if announceDrop resolves to
        // true at build.
        if(this@BracketBuilder.onAnnounceFunction == ::DO_NOTHING_4F)
            this@BracketBuilder.onAnnounceFunction = other
    }


    fun addBracket(other: Bracket<T,P>){
        // A MultiBracket is flattened into its possible brackets. Bracket types other than these
        // two are dropped without error.
        if(other is SingleBracket){
            internalBrackets.add(other)
        }else if(other is MultiBracket){
            internalBrackets.addAll(other.allPossibleBrackets())
        }
    }

    /**
     * Same as [add] bracket with a builder lambda.
     */
    inline fun bracket(@BuilderInference other: BracketBuilder<T, P>.() -> Unit) {
        // Delegates to the infix builder-lambda overload, so the child inherits this builder's
        // name and settings.
        add bracket other
    }

    /**
     * Used to add a bracket to this bracket. This is 1 of 2 ways to do this. Static method instead of a more robust builder lambda setup.
     */
    infix fun AddPlain.bracket(other: Bracket<T, P>) {
        addBracket(other)
    }

    /**
     * Use this to nest [Bracket] objects within this [Bracket].
     * If you use at least one [Bracket] object instead of one or more [ItemProducer] objects, this bracket is treated and built as a [MultiBracket] object.
     * If only [ItemProducer] objects are declared, then this [Bracket] is treated and built as a [SingleBracket] object
     * @param other Builder for a new inner [Bracket]. This is 1 of 2 ways to do this.
     */
    inline infix fun AddPlain.bracket(@BuilderInference other: BracketBuilder<T, P>.() -> Unit) {
        // The child gets this builder's name as its prefix, so it ends up named "parent child".
        // Announce and onSelect settings are read now, so settings made later in this builder
        // never reach this child.
        val builder = BracketBuilder<T,P>(bracketName, itemAccess = itemAccess)
        builder.other()
        // Uses build, not buildWeighted, so any weight set inside the child block is ignored here.
        addBracket(builder.build(announceDrop,onAnnounceFunction,onSelectFunction))
    }

    /**
     * Same as [add] producer with a builder lambda.
     */
    inline fun producer(other: ItemProducerBuilder<T>.() -> Unit) {
        add producer other
    }

    /**
     * Use this to nest [ItemProducer] objects within this [Bracket].
     * @param other Builder for a new inner [ItemProducer]. This is 1 of 2 ways to do this.
     */
    inline infix fun AddPlain.producer(other: ItemProducerBuilder<T>.() -> Unit) {
        val builder = ItemProducerBuilder(itemAccess)
        builder.other()
        // The built producer goes through the Produces overload into internalItemProducers.
        add producer (builder.build())
    }


    /**
     * Use this to nest [ItemProducer] objects within this [Bracket].
     * @param other [Produces] object to be added to this [Bracket]
     */
    infix fun AddPlain.producer(other: Produces<out T>) {
        internalItemProducers.add(other)
    }

    /**
     * Same as [add] producer with a builder lambda.
     */
    inline fun itemProducer(other: ItemProducerBuilder<T>.() -> Unit) {
        add producer other
    }

    /**
     * Use this to nest [ItemProducer] objects within this [Bracket].
     * @param other [Produces] object to be added to this [Bracket]
     */
    infix fun AddPlain.itemProducer(other: Produces<out T>){
        add producer other
    }

    /**
     * Use this to nest [ItemProducer] objects within this [Bracket].
     * @param other Builder for a new inner [ItemProducer]. This is 1 of 2 ways to do this.
     */
    inline infix fun AddPlain.itemProducer(other: ItemProducerBuilder<T>.() -> Unit) {
        add producer other
    }


    fun build(
        suggestedAnnounceDrop: StateBoolean = UninitBoolean,
        suggestedOnAnnounce: (P,T,String,String) -> Unit = ::DO_NOTHING_4F,
        suggestedOnSelect: (P,T,String,String) -> Unit = ::DO_NOTHING_4F
    ): Bracket<T, P>{
        // This builder's own +/- setting takes priority over the flag the parent suggests.
        val passAnnounceDrop = if(announceDrop is UninitBoolean) suggestedAnnounceDrop else announceDrop
        // When the resolved announce flag is false, onAnnounce is forced to do nothing, whatever
        // was set or suggested.
        val passOnAnnounce: (P,T,String,String) -> Unit = if(passAnnounceDrop.value)
            if(onAnnounceFunction == ::DO_NOTHING_4F)
                suggestedOnAnnounce
            else
                onAnnounceFunction
        else ::DO_NOTHING_4F

        // Resolved separately from announcing; a custom onSelect always beats the suggestion.
        val passOnSelect: (P,T,String,String) -> Unit = if(onSelectFunction == ::DO_NOTHING_4F)
            suggestedOnSelect
        else
            onSelectFunction

        //resource check
        if(internalBrackets.isNotEmpty())
            // Any nested bracket makes this a MultiBracket, even with no producers; both random
            // tables get the same name.
            return MultiBracket(
                brackets = RandomTable(internalBrackets),
                itemProducers = RandomTable(internalItemProducers),
                announceDrop = passAnnounceDrop.value,
                onAnnounce = passOnAnnounce,
                bracketName = bracketName.value,
                itemProducerBracketName = bracketName.value,
                onSelect = passOnSelect
            )

        // With no brackets and no producers there is nothing to pull from, so building fails.
        if(internalItemProducers.isEmpty())
            throw (Exception("No resources given to build SingleBracket $bracketName"))

        return SingleBracket(
            bracketName = bracketName.value,
            announceDrop = passAnnounceDrop.value,
            onAnnounce = passOnAnnounce,
            itemProducers = RandomTable(internalItemProducers),
            onSelect = passOnSelect
        )
    }

    fun buildWeighted(
        suggestedAnnounceDrop: StateBoolean = UninitBoolean,
        suggestedOnAnnounce: (P,T,String,String) -> Unit = ::DO_NOTHING_4F,
        suggestedOnSelect: (P,T,String,String) -> Unit = ::DO_NOTHING_4F
    ): WeightedPair<Bracket<T,P>>{
        // A weight below 1 means no positive weight was ever given.
        if(weight < 1){
            throw(Exception("Invalid weight for bracket ${bracketName}: ${weight}"))
        }
        return WeightedPair(
            item = build(suggestedAnnounceDrop, suggestedOnAnnounce, suggestedOnSelect),
            weight = weight
        )
    }

}
