// Stand-in for the release build's downloadable-font provider (p3.a_2; its family and provider settings are in no file): marks the fonts it serves.
package p3

class a_2
