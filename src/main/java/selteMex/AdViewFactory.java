package selteMex;

import java.io.IOException;

import javax.annotation.Nullable;

public interface AdViewFactory {
  AdViewFactory NONE = new AdViewFactory() {
    @Nullable
    @Override
    public AdHandle create(AdContainer container, AdOptions options) {
      return null;
    }
  };

  @Nullable AdHandle create(AdContainer container, AdOptions options) throws IOException;
}
