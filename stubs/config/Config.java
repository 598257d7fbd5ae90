// Stand-in for a Dagger-provided SDK configuration type (outside code) that app/internal/ComponentHolder
// receives a provider of; compile-only.
package config;

public class Config {
}
