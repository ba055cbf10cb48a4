// Stand-in for a navigation-library class (w6.x_2 in the release build) that the merged NavigationAction2 creates in its last branch; no file names it and no app code reaches that branch.
package w6

class x_2
