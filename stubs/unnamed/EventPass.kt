// Stand-in for androidx.compose.ui.input.pointer.PointerEventPass under a made-up name.
package unnamed

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
