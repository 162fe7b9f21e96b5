/*
 * Sorts a double array ascending in place with a recursive quicksort that partitions around the
 * middle element; an array of length 0 or 1 is left unchanged.
 */
package RVLS;

public class Sort {
  
  Sort() { }

  static void QuickSort(double a[], int p, int r) {
    int x,j,i;
    if (r > p) {
      x = (p+r)/2; double v = a[x];
      i = p; j = r;
      do {
        while (i < r && a[i] < v) i++;
        while (j > p && a[j] > v) j--;
        if (i <= j) {
          swap(a,i,j);
          i++; j--;
        }
      } while (i <= j);
      if (p<j) QuickSort(a,p,j);
      if (i<r) QuickSort(a,i,r);
    }
  }

  static void swap(double a[], int i, int r) {
    double x;
    x=a[i];
    a[i]=a[r];
    a[r]=x;
  }

  public static void sort(double a[]) {
    //  wrapper method for QuickSort
    QuickSort(a,0,a.length-1);
  }
}
