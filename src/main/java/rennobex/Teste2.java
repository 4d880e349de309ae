/*
 * Populates a Dados instance through its public operations rather than by setting fields, then
 * hands it to a GSES object and calls gravarDados. Clauses are registered in groups, each tagged
 * with the name of the policy type it goes with. Seven clients start with empty policy lists. Six
 * policies, one per type, are created with "Sem Titular" as holder. The constructor does no I/O
 * itself, so any IOException it declares comes from the calls it makes.
 */
package rennobex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class Teste2 
{
    /**
     * Package-private and built fresh in the constructor; every later call works on this one
     * instance.
     */
    Dados dados;
    
    public Teste2() throws IOException
    {
        dados = new Dados();
        
        // Each call passes a clause code, a description, a numeric rate and a type-name string
        // that groups the clause with one kind of policy.
        dados.adicionaClausula("CLA1", "Vidros", 2.2, "VeiculosPassageiros");
        dados.adicionaClausula("CLA2", "Furto da Viatura", 7.2, "VeiculosPassageiros");
        dados.adicionaClausula("CLA3", "Recheio da Viatura", 4.2, "VeiculosPassageiros");
        dados.adicionaClausula("CLA4", "Terceiros", 3.2, "VeiculosPassageiros");
        dados.adicionaClausula("CLA5", "Todos os Riscos", 13.2, "VeiculosPassageiros");
        dados.adicionaClausula("CLA5", "Assistencia em Viagem", 2.1, "VeiculosPassageiros");
        
        // The same descriptions reappear under several types with different codes, such as Vidros
        // as CLA1, CLA6 and CLA15, so clauses are told apart by code, not by name.
        dados.adicionaClausula("CLA6", "Vidros", 2.2, "STPublico");
        dados.adicionaClausula("CLA7", "Roubo de Material Interior", 5.4, "STPublico");
        dados.adicionaClausula("CLA8", "Utentes em Caso de Acidente", 7.7, "STPublico");
        dados.adicionaClausula("CLA9", "Terceiros", 4.2, "STPublico");
        dados.adicionaClausula("CLA10", "Danos Material Interior", 6.9, "STPublico");
        
        dados.adicionaClausula("CLA11", "Carga Integral", 10.4, "STCargas");
        dados.adicionaClausula("CLA12", "Furto da Viatura", 14.2, "STCargas");
        dados.adicionaClausula("CLA13", "Atrasos na Entrega", 11.1, "STCargas");
        dados.adicionaClausula("CLA14", "Danos na Carga", 14.4, "STCargas");
        dados.adicionaClausula("CLA15", "Vidros", 3.2, "STCargas");
        
        dados.adicionaClausula("CLA16", "Terramotos", 5.2, "Habitacao");
        dados.adicionaClausula("CLA17", "Incendios", 17.2, "Habitacao");
        dados.adicionaClausula("CLA18", "Tsunamis", 23.2, "Habitacao");
        dados.adicionaClausula("CLA19", "Vulcoes", 18.2, "Habitacao");
        dados.adicionaClausula("CLA20", "Danos Exteriores por ma construcao", 2.2, "Habitacao");
     
        // The HabitacaoRecheio group repeats the Habitacao descriptions and rates under new codes,
        // after three entries of its own.
        dados.adicionaClausula("CLA21", "Incendios Interiores", 7.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA22", "Assaltos", 14.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA23", "Viaturas na Garagem", 13.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA24", "Terramotos", 5.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA25", "Incendios", 17.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA26", "Tsunamis", 23.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA27", "Vulcoes", 18.2, "HabitacaoRecheio");
        dados.adicionaClausula("CLA28", "Danos Exteriores por ma construcao", 2.2, "HabitacaoRecheio");
        
        // The last group covers Saude; its codes CLA29 to CLA33 continue the sequence used by the
        // other types.
        dados.adicionaClausula("CLA29", "Cirurgia Urgente", 9.2, "Saude");
        dados.adicionaClausula("CLA30", "Dentario", 20.2, "Saude");
        dados.adicionaClausula("CLA31", "Oftalmologia", 22.2, "Saude");
        dados.adicionaClausula("CLA32", "Intervencao Oftalmologia Urgente", 22.7, "Saude");
        dados.adicionaClausula("CLA33", "Internamentos", 11.2, "Saude");
        
    
        // Each client gets a new ArrayList, so no two clients are passed the same list object.
        dados.criarNovoCliente("C1","Cliente Exemplo A","Rua Ficticia A, Braga","6432523","1543151",new ArrayList<String>() );
        dados.criarNovoCliente("C2","Cliente Exemplo B","Rua Ficticia B, Braga","1543151","1187651",new ArrayList<String>());
        dados.criarNovoCliente("C3","Cliente Exemplo C","Rua Ficticia C, Porto","1453112","8113142",new ArrayList<String>());
        dados.criarNovoCliente("C4","Cliente Exemplo D","Rua Ficticia D, Braga","1432151","1154331",new ArrayList<String>());
        dados.criarNovoCliente("C5","Cliente Exemplo E","Rua Ficticia E, Braga","12925982","23999542",new ArrayList<String>());
        dados.criarNovoCliente("C6","Cliente Exemplo F","Rua Ficticia F, Braga","1421521","5116721",new ArrayList<String>());
        dados.criarNovoCliente("C7","Cliente Exemplo G","Rua Ficticia G, Braga","1221521","5119921",new ArrayList<String>());
        
        // Six policies, one per type, all unpaid and all with "Sem Titular" as holder. The
        // trailing arguments differ by type; for example, the Saude call ends with age 45 and a
        // condition note, matching the Saude constructor's last two parameters.
        dados.criarNovoSeguroCargas2("SC1","Sem Titular",678.1,5.2,"Seguro Veiculo Unico",new GregorianCalendar(),false,"Dinheiro",500,1989,"Volvo","Truck CDTI",123000,"23-11-AZ","Motorista Exemplo");
        dados.criarNovoSeguroSTPublico2("ST2","Sem Titular",500.1,8.2,"Autocarro Transporte",new GregorianCalendar(),false,"Transferencia Multibanco",500,1989,"Mercedes","BUS-X",123000,"DE-55-23","TUB");
        dados.criarNovoSeguroHabitacao2("SH1","Sem Titular",700.3,4.4,"Moradia Unica",new GregorianCalendar(),false,"Dinheiro","Apartamento","Rua Exemplo 1",300000);
        dados.criarNovoSeguroHabitacaoRecheio2("SHR1","Sem Titular",200.2,2.1,"Moradia Unica",new GregorianCalendar(),false,"Multibanco","Vivenda isolada","Rua Ficticia n23",500000,"Inclui todo o Conteudo da Habitacao mediante prova");
        dados.criarNovoSeguroSaude2("S1","Sem Titular",22.2,2.2,"Pessoa Singular - O Titular",new GregorianCalendar(),false,"Dinheiro",45,"Nada a observar");
        dados.criarNovoSeguroPassageiros2("SP1","Sem Titular",1243.9,10.1,"Veiculo Classico",new GregorianCalendar(),false,"Multibanco",2,1964,"Ferrari","250-GTO",900000);
        
        // The calendar records the current moment. gravarDados runs only after every clause,
        // client and policy is in place.
        GSES g = new GSES(dados,new GregorianCalendar(),0);
        g.gravarDados();
    }
    
}
