package gotone.eagle.pos;

/**
 * This class is a trigger class to be used by Data Binding annotation processor.
 **/
public class DataBindingTriggerClass {
}
