// Stand-in for Material's ExpandableWidget (shrunk): marks a widget that expands.
package L2;

public interface a_2 {
}
