/*
 * Builds a fixed in-memory data set of clauses, vehicle and health policies, and clients, and
 * exposes it through getters that hand out copies. The constructor fills five maps keyed by code:
 * clauses, a clause-code-to-policy-type association, sold policies, policies for sale, and
 * clients. Each client's list names the codes of the policies that client holds. Policy titular
 * codes match client keys, which ties the policy maps to the client map. getDados passes the live
 * maps, not copies, together with a new calendar to build a Dados.
 */
package rennobex;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.TreeMap;

public class TESTE 
{
    /**
     * Sold policies keyed by policy code; the constructor fills it with VP1, VP2, S1 and S2.
     */
    TreeMap<String,Seguro> segurosVendidos;
    /**
     * Policies still on offer; the constructor fills it with VP3, VP4, S3 and S4.
     */
    TreeMap<String,Seguro> segurosVenda;
    TreeMap<String,Cliente> clientes;
    TreeMap<String,Clausula> clausulas;
    /**
     * Maps a clause code to the name of the policy class it goes with, such as "C" to "Saude".
     */
    TreeMap<String,String> assoc;
    
    public TESTE()
    {
        segurosVendidos = new TreeMap<String,Seguro>();
        segurosVenda = new TreeMap<String,Seguro>();
        clientes = new TreeMap<String,Cliente>();
        clausulas = new TreeMap<String,Clausula>();
        assoc = new TreeMap<String,String>();

        //TESTE de Algumas Clausulas -----------------------------------------------------------------------------
        Clausula claus1 = new Clausula("A","Caso vidros se partam",2.1);
        Clausula claus2 = new Clausula("B","Acidentes contra terceiros",5.1);
        Clausula claus3 = new Clausula("C","qqer saude",20.1);
        Clausula claus4 = new Clausula("D","qqer saude tb",12.1);
        assoc.put("A","VeiculosPassageiros");
        assoc.put("B","VeiculosPassageiros");
        assoc.put("C","Saude");
        assoc.put("D","Saude");
        clausulas.put(claus1.getCodigo(),claus1);
        clausulas.put(claus2.getCodigo(),claus2);
        clausulas.put(claus3.getCodigo(),claus3);
        clausulas.put(claus4.getCodigo(),claus4);
        
        
        // Two separate maps with the same clauses A and B. The first goes to the vehicle policies
        // and the second to the health policies.
        TreeMap<String,Clausula> clausulas1 = new TreeMap<String,Clausula>();
        clausulas1.put(claus1.getCodigo(),claus1);
        clausulas1.put(claus2.getCodigo(),claus2);
        TreeMap<String,Clausula> clausulas2 = new TreeMap<String,Clausula>();
        clausulas2.put(claus1.getCodigo(),claus1);
        clausulas2.put(claus2.getCodigo(),claus2);
        
        //TESTE de Alguns SeguroS De Veiculos Para Passageiros -------------------------------------------------------------------
        VeiculosPassageiros svp1 = new VeiculosPassageiros("VP1","AAA",5000.1,3.2,"Automovel em condicoes. Nunca sofreu acidentes.",
                                         new GregorianCalendar(),false,"Transferencia Multibanco",clausulas1,5,1987,"Opel","Corsa",4000);
        VeiculosPassageiros svp2 = new VeiculosPassageiros("VP2","BBB",278.9,3.2,"Automovel Novo. Idade inferior a 2 anos.",
                                         new GregorianCalendar(),false,"Transferencia Multibanco",clausulas1,7,2009,"Mazda","5",35000);
        VeiculosPassageiros svp3 = new VeiculosPassageiros("VP3","BBB",800.9,0.2,"Motorizada. Idade superior a 5 anos",
                                         new GregorianCalendar(),true,"Transferencia Bancaria",clausulas1,2,1990,"Famel","Zundapp",300);
        VeiculosPassageiros svp4 = new VeiculosPassageiros("VP4","CCC",900.8,2.9,"Automovel de Alta Gama",
                                         new GregorianCalendar(),true,"Dinheiro",clausulas1,2,2010,"Mercedes","SL500",150000);
        
        //TESTE de Alguns Seguro de Saude para Pessoa -------------------------------------------------------------------------------------
        Saude saude1 = new Saude( "S1","AAA", 4.9 , 200.2, "Pessoa Singular", new GregorianCalendar(), true , "Transferencia Multibanco", clausulas2,
                                                89, "Miopia Cronica");
        // Each Saude constructor clones the clauses of clausulas2, so the four health policies
        // share no Clausula objects with the clausulas field.
        Saude saude2 = new Saude( "S2","BBB",4.9,300.2,"Pessoa Singular",new GregorianCalendar(), true,"Transferencia Multibanco",clausulas2
                        ,41,"Sem nada a mencionar");
        Saude saude3 = new Saude( "S3","Sem Titular",4.9,400.2,"Familiar",new GregorianCalendar(), true, "Transferencia Multibanco",clausulas2
                        , 25,"Sem nada a mencionar");
        Saude saude4 = new Saude( "S4","Sem Titular",4.9,500.2,"Familiar",new GregorianCalendar(), true, "Transferencia Multibanco",clausulas2
                        ,32,"Historial de Bipolaridade na Familia");
        
        // Policy codes serve as keys and match each policy's own codigo.
        segurosVendidos.put("VP1",svp1); segurosVendidos.put("VP2",svp2); segurosVenda.put("VP3",svp3); segurosVenda.put("VP4",svp4);
        segurosVendidos.put("S1",saude1); segurosVendidos.put("S2",saude2); segurosVenda.put("S3",saude3); segurosVenda.put("S4",saude4);
        
        //TESTE de clientes -----------------------------------------------------------------------------
        
        ArrayList<String> ti1 = new ArrayList<String>();
        ti1.add("VP1");
        ArrayList<String> ti2 = new ArrayList<String>();
        // Client AAA ends up holding VP1 and S1, and client BBB holds VP2 and S2. CCC gets an
        // empty list.
        ti1.add("S1");
        ti2.add("VP2");
        ti2.add("S2");
        
        Cliente tit1 = new Cliente("AAA","Cliente Um","Rua Exemplo 1","123456789","7777777",ti1);
        Cliente tit2 = new Cliente("BBB","Cliente Dois","Rua da segunda","987654321","9999999",ti2);
        Cliente tit3 = new Cliente("CCC","Cliente Tres","Rua da terceira","123459876","10101010",new ArrayList<String>());
        
         // The keys are the client codes also used as titular in the policies above; for example,
         // VP1 and S1 belong to "AAA".
         clientes.put("AAA",tit1);clientes.put("BBB",tit2);clientes.put("CCC",tit3);
    }
    
    public TreeMap<String,Cliente> getClientes()
    {
        TreeMap<String,Cliente> aux = new TreeMap<String,Cliente>();
        
        for(String s : this.clientes.keySet())
        {
            // Each client is copied with clone, so changes to the returned map or its clients
            // leave this data set intact.
            aux.put(s, this.clientes.get(s).clone());
        }
        
        return aux;
    }
    
    public TreeMap<String,Seguro> getSegurosVenda()
    {
        TreeMap<String,Seguro> aux = new TreeMap<String,Seguro>();
        
        for(String s : this.segurosVenda.keySet())
        {
            // The call dispatches to the subclass's own clone, such as Saude.clone for S3, so each
            // copy is built by its concrete type.
            aux.put(s, this.segurosVenda.get(s).clone());
        }
        
        return aux;
    }
    
    public TreeMap<String,Seguro> getSegurosVendidos()
    {
        TreeMap<String,Seguro> aux = new TreeMap<String,Seguro>();
        
        for(String s : this.segurosVendidos.keySet())
        {
            aux.put(s, this.segurosVendidos.get(s).clone());
        }
        
        return aux;
    }
    
    public TreeMap<String,String> getAssoc()
    {
        TreeMap<String,String> aux = new TreeMap<String,String>();
        
        for(String s : this.assoc.keySet())
        {
            // Keys and values are immutable Strings, so copying the references is enough.
            aux.put(s,this.assoc.get(s));
        }
        
        return aux;
    }
    
    public TreeMap<String,Clausula> getClausulas()
    {
        TreeMap<String,Clausula> aux = new TreeMap<String,Clausula>();
        
        for(String s : this.clausulas.keySet())
        {
            aux.put(s,this.clausulas.get(s).clone());
        }
        
        return aux;
    }
    
    public Dados getDados()
    {
        // Hands Dados the live maps rather than the copies the getters return, along with a
        // calendar set to the current moment.
        return new Dados(this.segurosVenda, this.segurosVendidos, this.clientes, this.clausulas, this.assoc, new GregorianCalendar());
    }

}
