/*
 * Protocol-buffer lite message holding a Settings submessage and an int version. The static
 * initializer builds and registers one shared default instance, and parsing, builders and the
 * runtime's dispatch calls all start from it. Static setters write the fields and instance getters
 * read them.
 */
package com;

public final class SettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final SettingsMessage DEFAULT_INSTANCE;
  private Settings settings_;
  private int version_;

  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // Dispatch codes are shifted down by one, so method 1 reaches case 0 and reports the message
    // as initialized, while code 2 has no case and returns null.
    switch(method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        return new RawMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
      }
      case 3: {
        return new SettingsMessage();
      }
      case 4: {
        return new Builder(null);
      }
      case 5: {
        return SettingsMessage.DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  public static SettingsMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return (SettingsMessage)GeneratedMessageLite.parseFrom(SettingsMessage.DEFAULT_INSTANCE, input, registry);
  }

  public static void setSettings(SettingsMessage message, Settings settings) {
    // Calling getClass() makes a null settings argument throw a NullPointerException before the
    // field is written.
    settings.getClass();
    message.settings_ = settings;
  }

  public static void setVersion(SettingsMessage message, int version) {
    message.version_ = version;
  }

  public final Settings getSettings() {
    // An unset field yields the Settings default instance instead of null.
    Settings settings = this.settings_ == null ? Settings.getDefaultInstance() : this.settings_;
    return settings;
  }

  public final int getVersion() {
    return this.version_;
  }

  public static Builder newBuilder() {
    return (Builder)SettingsMessage.DEFAULT_INSTANCE.createBuilder();
  }

  public static SettingsMessage getDefaultInstance() {
    return SettingsMessage.DEFAULT_INSTANCE;
  }

  public static SettingsMessage getDefault() {
    return SettingsMessage.DEFAULT_INSTANCE;
  }
}
