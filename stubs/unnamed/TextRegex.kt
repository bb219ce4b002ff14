// Stand-in for kotlin.text.Regex under a made-up name: the same class, so its pattern, replace and match calls are the library's.
package unnamed

typealias TextRegex = Regex
