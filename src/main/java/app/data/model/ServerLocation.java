package app.data.model;

/**
 * A place to connect to, as the app's screens and settings keep it: a city in a country, a whole
 * country, or none known (app.location).
 */
public interface ServerLocation {
}
