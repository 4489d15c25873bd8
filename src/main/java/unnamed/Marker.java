package unnamed;

// A label interface

public interface Marker {
}
