package auth.listener;

import listeners.EventListener;

// No-op implementation
public final class EmptyEventListener implements EventListener {}
