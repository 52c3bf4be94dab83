/*
 * Checked exception that carries only a message string.
 */
package app.ads.ui;

public class ConfigException extends Exception {
   public ConfigException(String msg) {
      super(msg);
   }
}
