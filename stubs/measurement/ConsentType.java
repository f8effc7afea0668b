// Stand-in for the measurement consent types, in storage order.
package measurement;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
