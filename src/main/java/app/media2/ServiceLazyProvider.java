/*
 * One Function0 type serving three lazily built values for PluginMediaService, picked by kind.
 * Kind 0 builds a MediaSessionCallback, and kind 1 builds a MediaSessionBinder for the service.
 * Any other kind returns the publication of the binder's current session, or null when no session
 * is open. The callback built for kind 0 receives a kind-2 provider, so it reads the open
 * publication on each call rather than once.
 */
package app.media2;

import config.SessionOptions;

import dev.mulev.flureadium.PluginMediaService;

import kotlin.jvm.functions.Function0;

import org.readium.r2.shared.publication.Publication;

public final class ServiceLazyProvider implements Function0 {
    public final int kind;
    public final PluginMediaService service;

    public ServiceLazyProvider(PluginMediaService pluginMediaService, int i) {
        this.kind = i;
        this.service = pluginMediaService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Publication publication;
        switch (this.kind) {
            case 0:
                PluginMediaService service = this.service;
                PluginMediaService service2 = PluginMediaService.instance;
                return new MediaSessionCallback(new SessionOptions(7), new ServiceLazyProvider(service, 2));
            case 1:
                PluginMediaService service3 = this.service;
                PluginMediaService service4 = PluginMediaService.instance;
                return new MediaSessionBinder(service3);
            default:
                PluginMediaService service5 = this.service;
                PluginMediaService service6 = PluginMediaService.instance;
                // The binder and its session are read fresh on every call, so a session opened or
                // closed later is seen by the next call.
                PublicationSession publicationSession = (PublicationSession) ((MediaSessionBinder) service5.binder.getValue()).session.getValue();
                if (publicationSession != null) {
                    publication = publicationSession.publication;
                } else {
                    publication = null;
                }
                return publication;
        }
    }
}
