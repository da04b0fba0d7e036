/*
 * Runs a standalone check that initializes the topology API under the "C" locale, fetches one node
 * by a fixed ObjID and prints its long description.
 */
package com.hp.ov.nmtopology;

import java.util.ArrayList;
import java.util.Locale;

public final class TestIfc extends NmosNative {
   public static void main(String args[]) {
      ArrayList srcNodeIDs= new ArrayList();
      srcNodeIDs.add(new ObjID("417bf8d2-b3cc-71d7-0beb-0f0277580000"));
      NmosTopoAPIDefaultFactory onmsFactory = new NmosTopoAPIDefaultFactory();
      Locale l = new Locale("C");
      MsgHandler.getResourceBundle(l);
      // initTopoAPI is called before getRDInstance; an NmosTopoAPIException from any step in this
      // block prints a fixed message instead of the node.
      try {
         onmsFactory.initTopoAPI(l);
         NmosTopoAPI onapi= onmsFactory.getRDInstance();
         NmosNode node= onapi.getNodeByObjID(new ObjID("a751d942-dcbc-71d7-037c-0f0277580000"));
         String output="";
         output+= node.toLongString();
         output+="Calling IFCLIST";
         System.out.println(output);
      } catch (NmosTopoAPIException e) {
         System.out.println("Exception .. Problem ");
      }
   }
}
