// Plain stand-in of the host (NeoForge 21.1): what data providers ask about existing resources; this stand-in checks nothing and takes every model and texture as existing.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
    public ExistingFileHelper() {
    }
}
