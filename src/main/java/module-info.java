/**
 * Declares the plugin module, with no requires or exports.
 */
module MicroManagerPlugin {
}
