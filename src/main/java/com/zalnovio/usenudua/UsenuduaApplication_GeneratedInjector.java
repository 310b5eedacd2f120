/*
 * Entry point installed in the singleton component. SingletonC implements it, and
 * Hilt_UsenuduaApplication casts its generated component to this type and calls
 * injectUsenuduaApplication once, from onCreate.
 */
package com.zalnovio.usenudua;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsenuduaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface UsenuduaApplication_GeneratedInjector {
  void injectUsenuduaApplication(UsenuduaApplication usenuduaApplication);
}
