package billing;

/** A purchase handed to the billing callbacks. */
public interface PurchaseEvent {
}
